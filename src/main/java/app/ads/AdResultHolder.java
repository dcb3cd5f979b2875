package app.ads;

import androidx.annotation.Nullable;

public final class AdResultHolder {
  /**
   * May be null; callers must check before using the content.
   */
  @Nullable
  public final AdData adContent;

  public AdResultHolder(@Nullable AdData adData) {
    this.adContent = adData;
  }
}
