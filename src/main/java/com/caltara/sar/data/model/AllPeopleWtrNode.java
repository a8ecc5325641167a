/*
 * Holds one package-private map from string keys to lists of WTRNode, and has no methods.
 */
package com.caltara.sar.data.model;

import java.util.ArrayList;
import java.util.HashMap;

public class AllPeopleWtrNode {

    HashMap<String, ArrayList<WTRNode>> stringArrayListHashMap;

}
