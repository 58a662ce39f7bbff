package cards;

/** A next-step card of the result page: icon, title, description, action text and what the action does. */
public class ResultCard {
    /** Runs a card's action. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final int iconRes;
    private final int title;
    private final int description;
    private final int actionText;
    private final OnItemClickListener clickListener;

    public ResultCard(int iconRes, int title, int description, int actionText, OnItemClickListener clickListener) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.actionText = actionText;
        this.clickListener = clickListener;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitle() {
        return title;
    }

    public int getDescription() {
        return description;
    }

    public int getActionText() {
        return actionText;
    }

    public OnItemClickListener getClickListener() {
        return clickListener;
    }
}
