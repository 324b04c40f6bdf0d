package app.auth2;

import auth.provider.ProviderType;

/**
 * Maps {@link ProviderType} ordinals to the case numbers of a switch over the provider type.
 */
public abstract class ProviderOrdinals {
  public static final int[] $SwitchMap$auth$provider$ProviderType;

  static {
    final int[] map = new int[ProviderType.values().length];
    map[ProviderType.SPORTS_ALLIANCE.ordinal()] = 1;
    map[ProviderType.PURPOSE.ordinal()] = 2;
    map[ProviderType.MPP.ordinal()] = 3;
    map[ProviderType.STREAM.ordinal()] = 4;
    map[ProviderType.GREEN4.ordinal()] = 5;
    map[ProviderType.ELRATEC.ordinal()] = 6;
    $SwitchMap$auth$provider$ProviderType = map;
  }
}
