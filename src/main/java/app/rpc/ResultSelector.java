/*
 * Decides whether a new c0_2 result list differs enough from the last accepted one to be
 * published. updateIfChanged checks timing, movement and overlap with cachedResults; on a change
 * it fills mergedResults through selectTop and stores src and the snapshot for the next
 * comparison.
 */
package app.rpc;

import com.loc.c0_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ResultSelector {
    public List<c0_2> cachedResults = new ArrayList();
    public LocationSnapshot lastState;
    public ArrayList<c0_2> mergedResults = new ArrayList();

    /**
     * dst and src must be different lists, since dst is cleared before src is read; a null src
     * leaves dst empty.
     */
    public final void selectTop(List<c0_2> dst, List<c0_2> src) {
        dst.clear();
        if (src != null) {
            List<c0_2> items = new ArrayList();
            // 按 c 去重，相同 c 保留最后出现的项
            Map<Integer, c0_2> map = new HashMap();
            for (int i = 0; i < src.size(); i++) {
                c0_2 item = src.get(i);
                map.put(item.c, item);
            }
            items.addAll(map.values());
            Collections.sort(items, new ResultComparator(this));
            int count = items.size();
            int limit;
            if (count > 40) {
                limit = 40;
            } else {
                limit = count;
            }
            for (int i = 0; i < limit; i++) {
                dst.add(items.get(i));
            }
        }
    }

    public final List<c0_2> updateIfChanged(LocationSnapshot state, List<c0_2> src, boolean cpuBusy, long intervalMs, long nowMs) {
        // The gap nowMs minus intervalMs must fall under 2000 when speed is 10 or more, else under
        // 3500; for example, speed 12 with a gap of 2500 fails and the method returns null.
        boolean intervalOk = cpuBusy
                && intervalMs > 0
                && nowMs - intervalMs < ((long) (state.speed >= 10.0f ? 2000 : 3500))
                && src != null
                && src.size() > 0;

        boolean shouldUpdate;
        if (!intervalOk) {
            shouldUpdate = false;
        } else if (lastState == null) {
            shouldUpdate = true;
        } else {
            // Required movement grows with speed: over 10 needs 200, over 2 needs 50, else 10.
            float threshold = 10.0f;
            if (state.speed > 10.0f) {
                threshold = 200.0f;
            } else if (state.speed > 2.0f) {
                threshold = 50.0f;
            }
            if (state.distanceTo(lastState) > threshold) {
                shouldUpdate = true;
            } else {
                boolean similar = false;
                List<c0_2> larger = cachedResults;
                if (larger != null) {
                    int total = src.size() + larger.size();
                    List<c0_2> smaller;
                    if (src.size() > larger.size()) {
                        smaller = larger;
                        larger = src;
                    } else {
                        smaller = src;
                    }
                    // 以较大列表的 a 值建索引，统计较小列表中的重合数
                    Map<Object, Integer> keys = new HashMap<>(larger.size());
                    for (c0_2 item : larger) {
                        keys.put(item.a, 1);
                    }
                    int common = 0;
                    for (c0_2 item : smaller) {
                        if (keys.get(item.a) != null) {
                            common++;
                        }
                    }
                    // Similar when the shared a values reach a quarter of both sizes combined; for
                    // example, sizes 8 and 12 give a total of 20, so 5 or more shared means
                    // similar and no update.
                    similar = common * 2.0d >= total * 0.5d;
                }
                shouldUpdate = !similar;
            }
        }

        if (shouldUpdate) {
            selectTop(mergedResults, src);
            cachedResults.clear();
            cachedResults.addAll(src);
            lastState = state;
            // The same mergedResults list is returned each time and refilled on later updates, so
            // callers holding it see it change.
            return mergedResults;
        }
        return null;
    }
}
