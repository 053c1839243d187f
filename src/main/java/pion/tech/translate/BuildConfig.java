package pion.tech.translate;

/** The build's constants, which the Android build would generate; this build is a release one. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
