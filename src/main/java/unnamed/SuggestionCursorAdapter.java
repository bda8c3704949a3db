package unnamed;

/**
 * The adapter of a search view's suggestions.
 */
public class SuggestionCursorAdapter extends BaseCursorAdapter {
}
