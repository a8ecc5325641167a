/*
 * Gives the injector the FirebaseDatabase that ApplicationModule obtains from
 * FirebaseDatabase.getInstance(). Every request goes through the static helper, which performs the
 * null check.
 */
package com.caltara.sar.injection.modules;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFirebaseDatabaseFactory implements Factory<FirebaseDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    return provideFirebaseDatabase(module);
  }

  public static ApplicationModule_ProvideFirebaseDatabaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseDatabaseFactory(module);
  }

  public static FirebaseDatabase provideFirebaseDatabase(ApplicationModule instance) {
    // Firebase supplies the default database instance. A null return from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseDatabase());
  }
}
