package action;

import android.widget.ImageView;

/** Runs when an image's animation is done. */
public interface ImageAction {
    void perform(ImageView view);
}
