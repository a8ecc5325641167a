/*
 * Scope marker: a component annotated with it keeps one instance of each binding that carries the
 * same annotation.
 */
package com.caltara.sar.injection.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
