/*
 * Scope annotation: a binding marked with it gets one instance per component that carries the same
 * annotation.
 */
package com.caltara.sar.injection.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
