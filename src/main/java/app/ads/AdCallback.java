/*
 * Defines an IInterface contract for loading with a wrapped object and two strings, forwarding
 * intents, and destroying.
 */
package app.ads;

import android.content.Intent;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Extending IInterface means each implementation must supply asBinder() for Binder transport.
 */
public interface AdCallback extends IInterface {
  void destroy();

  void loadAdWithStrings(IObjectWrapper objectWrapper, String first, String second);

  void onIntentReceived(Intent intent);
}
