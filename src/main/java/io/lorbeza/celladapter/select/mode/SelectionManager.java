package io.lorbeza.celladapter.select.mode;

import java.util.Set;

/**
 * A selection mode: decides how a tap on a position changes the set of selected positions.
 */
public interface SelectionManager {
    void toggle(Set<Integer> selectedPositions, int position);
}
