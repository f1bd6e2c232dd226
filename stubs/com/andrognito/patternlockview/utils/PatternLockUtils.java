// Stand-in for andrognito PatternLockUtils: the string form of a pattern, one cell number (row * dots + column) per dot.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public class PatternLockUtils {
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        if (pattern == null) return "";
        StringBuilder result = new StringBuilder();
        for (PatternLockView.Dot dot : pattern)
            result.append(dot.getRow() * patternLockView.getDotCount() + dot.getColumn());
        return result.toString();
    }
}
