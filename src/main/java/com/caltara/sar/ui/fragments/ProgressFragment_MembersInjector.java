/*
 * Sets ProgressFragment's rotate animation from a provider, pulling one value on each
 * injectMembers call.
 */
package com.caltara.sar.ui.fragments;

import android.view.animation.Animation;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ProgressFragment_MembersInjector implements MembersInjector<ProgressFragment> {
  private final Provider<Animation> rotateProvider;

  public ProgressFragment_MembersInjector(Provider<Animation> rotateProvider) {
    this.rotateProvider = rotateProvider;
  }

  public static MembersInjector<ProgressFragment> create(Provider<Animation> rotateProvider) {
    return new ProgressFragment_MembersInjector(rotateProvider);
  }

  @Override
  public void injectMembers(ProgressFragment instance) {
    injectRotate(instance, rotateProvider.get());
  }

  @Named("rotate")
  public static void injectRotate(ProgressFragment instance, Animation rotate) {
    instance.rotate = rotate;
  }
}
