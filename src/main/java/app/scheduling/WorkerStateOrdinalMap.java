/*
 * Builds, once at class load, a table that turns each scheduler worker state's ordinal into a
 * fixed small index to branch on.
 */
package app.scheduling;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

// Maps CoroutineScheduler.WorkerState ordinals to switch case indices
public final class WorkerStateOrdinalMap {
  /**
   * Sized by the enum's constant count; any state not assigned below stays 0.
   */
  public static final int[] $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState = new int[CoroutineScheduler.WorkerState.values().length];

  static {
    // Indices run 1 to 5 in assignment order, whatever the enum ordinals are.
    $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.PARKING.ordinal()] = 1;
    $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.BLOCKING.ordinal()] = 2;
    $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.CPU_ACQUIRED.ordinal()] = 3;
    $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.DORMANT.ordinal()] = 4;
    $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState[CoroutineScheduler.WorkerState.TERMINATED.ordinal()] = 5;
  }
}
