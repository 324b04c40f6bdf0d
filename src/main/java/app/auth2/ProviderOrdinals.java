package app.auth2;

import streaming.StreamProvider;

/**
 * Maps {@link StreamProvider} ordinals to the case numbers of a switch over the provider type.
 */
public abstract class ProviderOrdinals {
  public static final int[] $SwitchMap$auth$provider$ProviderType;

  static {
    final int[] map = new int[StreamProvider.values().length];
    map[StreamProvider.SPORTS_ALLIANCE.ordinal()] = 1;
    map[StreamProvider.PURPOSE.ordinal()] = 2;
    map[StreamProvider.MPP.ordinal()] = 3;
    map[StreamProvider.STREAM.ordinal()] = 4;
    map[StreamProvider.GREEN4.ordinal()] = 5;
    map[StreamProvider.ELRATEC.ordinal()] = 6;
    $SwitchMap$auth$provider$ProviderType = map;
  }
}
