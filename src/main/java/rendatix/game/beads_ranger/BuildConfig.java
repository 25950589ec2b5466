package rendatix.game.beads_ranger;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
