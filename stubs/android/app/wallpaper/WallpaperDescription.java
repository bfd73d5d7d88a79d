package android.app.wallpaper;

/**
 * Stand-in for an Android 16 (SDK 36) class: Robolectric 4.18.1's wallpaper shadow names it, so on
 * SDK 35 the first touch of WallpaperManager fails without it. It holds nothing.
 */
public class WallpaperDescription {
}
