/*
 * Maps State constants to switch indices by ordinal: Done maps to 1, Ready maps to 2, and any
 * other constant stays 0.
 */
package kotlin.collections;

import kotlin.collections.State;

/**
 * Maps State constants to switch case indices.
 */
public final class StateOrdinalMap {
    public static final int[] $SwitchMap$kotlin$collections$State = new int[State.values().length];

    static {
        $SwitchMap$kotlin$collections$State[State.Done.ordinal()] = 1;
        $SwitchMap$kotlin$collections$State[State.Ready.ordinal()] = 2;
    }
}
