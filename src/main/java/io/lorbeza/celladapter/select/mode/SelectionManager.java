package io.lorbeza.celladapter.select.mode;

/**
 * A selection mode of a SelectableCellAdapter.
 */
public interface SelectionManager {
}
