/*
 * Stand-in for GeckoView's SessionFinder (GeckoView is a renderer that isn't served). The stand-in
 * reads documents and reports to the delegates but draws nothing. find counts the query's
 * case-insensitive matches in the text of the session's current document (tags stripped) and
 * steps through them: a new query (or a new document) starts at the first match, or the last one
 * when searching backwards; the same query again (or null) moves one match on, wrapping around.
 */
package org.mozilla.geckoview;

import java.util.Locale;

public class SessionFinder {

    public final GeckoSession mSession;
    public String mQuery;
    public String mSearchedText;
    public int mCurrent;

    SessionFinder(GeckoSession session) {
        mSession = session;
    }

    public GeckoResult<GeckoSession.FinderResult> find(String searchString, int flags) {
        String query = searchString != null ? searchString : mQuery;
        String text = mSession.mText;
        int total = countMatches(text, query);
        boolean backwards = (flags & GeckoSession.FINDER_FIND_BACKWARDS) != 0;

        if (total == 0) {
            mCurrent = 0;
        } else if (query.equalsIgnoreCase(mQuery) && text == mSearchedText && mCurrent > 0) {
            mCurrent = backwards ? (mCurrent <= 1 ? total : mCurrent - 1)
                    : (mCurrent >= total ? 1 : mCurrent + 1);
        } else {
            mCurrent = backwards ? total : 1;
        }
        mQuery = query;
        mSearchedText = text;
        return GeckoResult.fromValue(new GeckoSession.FinderResult(mCurrent, total));
    }

    public void clear() {
        mQuery = null;
        mSearchedText = null;
        mCurrent = 0;
    }

    static int countMatches(String text, String query) {
        if (text == null || query == null || query.isEmpty()) {
            return 0;
        }
        String haystack = text.toLowerCase(Locale.ROOT);
        String needle = query.toLowerCase(Locale.ROOT);
        int count = 0;
        for (int at = haystack.indexOf(needle); at >= 0; at = haystack.indexOf(needle, at + needle.length())) {
            count++;
        }
        return count;
    }
}
