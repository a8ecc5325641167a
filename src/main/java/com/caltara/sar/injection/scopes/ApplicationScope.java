/*
 * Declares a Dagger scope; runtime retention keeps the annotation visible to reflection while the
 * app runs.
 */
package com.caltara.sar.injection.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
