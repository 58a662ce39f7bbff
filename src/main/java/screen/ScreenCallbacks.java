package screen;

/** The steps of a screen's start. */
public interface ScreenCallbacks {
    /** The screen is created, before its view. */
    void onInitialize();

    /** The screen's view is made. */
    void onViewReady();
}
