/*
 * Supplies the device's default NfcAdapter from ApplicationModule. This is the only factory shown
 * that returns the module's value unchecked.
 */
package com.caltara.sar.injection.modules;

import android.nfc.NfcAdapter;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideNfcAdapterFactory implements Factory<NfcAdapter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNfcAdapterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NfcAdapter get() {
    return provideNfcAdapter(module);
  }

  public static ApplicationModule_ProvideNfcAdapterFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideNfcAdapterFactory(module);
  }

  public static NfcAdapter provideNfcAdapter(ApplicationModule instance) {
    // There is no null check, so when the device has no NFC hardware, getDefaultAdapter's null
    // reaches the injection site.
    return instance.provideNfcAdapter();
  }
}
