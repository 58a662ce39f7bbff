package app.page;

/** A page that decides whether its screen may be left. */
public interface ActionHost {
    /** True when the screen may close now; false keeps it (the page may tell the user why). */
    boolean onBackPressed();
}
