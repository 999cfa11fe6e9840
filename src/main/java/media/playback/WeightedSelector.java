package media.playback;

import android.os.SystemClock;
import android.util.Pair;

import bridgemodel.ResourceLoadComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import v4.SelectionCandidate;

/** Selects preferred groups of candidates with optional temporary exclusion support. */
public final class WeightedSelector {

  /** Last weighted selections, keyed by the (key, weight) pairs of a preferred group. */
  public final Map<List<Pair<String, Integer>>, SelectionCandidate> selectionCache;

  /**
   * Drives weighted picks. It can be injected through the constructor, for example a seeded Random
   * for repeatable picks.
   */
  public final Random random;

  /** Maps candidate keys which became excluded to the time (in elapsed ms) when they become usable. */
  public final Map<String, Long> excludedUntil;

  /** Maps group ids which became excluded to the time (in elapsed ms) when they become usable. */
  public final Map<Integer, Long> excludedUntilById;

  public WeightedSelector() {
    this(new Random());
  }

  public WeightedSelector(Random random) {
    this.selectionCache = new HashMap<>();
    this.random = random;
    excludedUntil = new HashMap<>();
    excludedUntilById = new HashMap<>();
  }

  /** Clears all exclusions and cached selections. */
  public void clearExclusions() {
    excludedUntil.clear();
    excludedUntilById.clear();
    selectionCache.clear();
  }

  /**
   * This also prunes expired exclusions, because filterExcluded runs first.
   */
  public int countDistinctAvailable(List<SelectionCandidate> candidates) {
    return countDistinctIds(filterExcluded(candidates));
  }

  /**
   * Returns a preferred candidate selected from the given candidates which are not excluded.
   *
   * <p>If several candidates share the lowest group id, one of them is picked randomly, with the
   * probability being proportional to its {@link SelectionCandidate#weight}. The pick is cached per
   * group. Otherwise, the preferred candidate is returned without randomness.
   *
   * @return The preferred candidate or {@code null} if there is no selectable candidate.
   */
  public SelectionCandidate selectPreferred(List<SelectionCandidate> candidates) {
    List<SelectionCandidate> filtered = filterExcluded(candidates);
    // With zero or one selectable candidate there is no choice to make. An empty list yields the
    // null default.
    if (filtered.size() < 2) {
      return ResourceLoadComparator.getFirst(filtered, null);
    }
    // Sort the filtered candidates by group id (and key as a deterministic tie-breaker).
    Collections.sort(filtered, WeightedSelector::compareByIdAndKey);

    List<Pair<String, Integer>> preferred = new ArrayList<>();
    // Because filtered is sorted, the preferred group is the leading run of candidates that share
    // the lowest groupId.
    int firstIdInGroup = filtered.get(0).groupId;
    for (int i = 0; i < filtered.size(); i++) {
      SelectionCandidate candidate = filtered.get(i);
      if (firstIdInGroup == candidate.groupId) {
        preferred.add(new Pair<>(candidate.key, candidate.weight));
      } else {
        break;
      }
    }

    // A group with a single member is returned directly, with no random draw and no cache entry.
    if (preferred.size() == 1) {
      return filtered.get(0);
    }

    // The cache key is the ordered list of (key, weight) pairs. A group keeps its pick until its
    // members or weights change, an exclusion alters the list, or clearExclusions runs.
    SelectionCandidate cachedSelection = selectionCache.get(preferred);
    if (cachedSelection == null) {
      // subList is a view over filtered, a new list built by filterExcluded, so the caller's list
      // is never touched.
      cachedSelection = weightedRandomPick(filtered.subList(0, preferred.size()));
      selectionCache.put(preferred, cachedSelection);
    }
    return cachedSelection;
  }

  /**
   * Excludes the key and, unless groupId is Integer.MIN_VALUE, the whole group. Example: at
   * elapsed 1000 ms with durationMs 5000, both are excluded until 6000 unless a later expiry is
   * already stored.
   */
  public void markExcluded(SelectionCandidate selectedFormat, long durationMs) {
    long expiry = SystemClock.elapsedRealtime() + durationMs;
    putMaxExpiry(selectedFormat.key, expiry, excludedUntil);
    if (selectedFormat.groupId != Integer.MIN_VALUE) {
      putMaxExpiry(selectedFormat.groupId, expiry, excludedUntilById);
    }
  }

  public final List<SelectionCandidate> filterExcluded(List<SelectionCandidate> candidates) {
    // Expired entries are pruned on every call, before filtering.
    long now = SystemClock.elapsedRealtime();
    removeExpired(now, excludedUntil);
    removeExpired(now, excludedUntilById);
    ArrayList<SelectionCandidate> filtered = new ArrayList<>();
    for (int i = 0; i < candidates.size(); i++) {
      SelectionCandidate candidate = candidates.get(i);
      if (!excludedUntil.containsKey(candidate.key)
          && !excludedUntilById.containsKey(candidate.groupId)) {
        filtered.add(candidate);
      }
    }
    return filtered;
  }

  public final SelectionCandidate weightedRandomPick(List<SelectionCandidate> candidates) {
    int totalWeight = 0;
    for (int i = 0; i < candidates.size(); i++) {
      totalWeight += candidates.get(i).weight;
    }
    // Random.nextInt throws IllegalArgumentException when the total weight is zero or negative.
    // Example: weights 1 and 3 give a total of 4. A draw of 0 picks the first candidate; draws 1
    // to 3 pick the second (75%).
    int randomInt = random.nextInt(totalWeight);

    int cumulativeWeight = 0;
    for (int i = 0; i < candidates.size(); i++) {
      SelectionCandidate candidate = candidates.get(i);
      cumulativeWeight += candidate.weight;
      if (randomInt < cumulativeWeight) {
        return candidate;
      }
    }
    // Fallback: the last candidate.
    return ResourceLoadComparator.getLast(candidates);
  }

  public static <T> void putMaxExpiry(T key, long expiry, Map<T, Long> map) {
    if (map.containsKey(key)) {
      Long previousExpiry = map.get(key);
      // Keeps the later expiry, so a shorter new exclusion never shortens an existing one.
      expiry = Math.max(expiry, previousExpiry.longValue());
    }
    map.put(key, expiry);
  }

  public static <T> void removeExpired(long now, Map<T, Long> map) {
    // Keys are collected first and removed afterwards. Removing from a HashMap while iterating its
    // entrySet throws ConcurrentModificationException.
    ArrayList<T> keysToRemove = new ArrayList<>();
    for (Map.Entry<T, Long> entry : map.entrySet()) {
      // An expiry exactly equal to now counts as expired.
      if (entry.getValue() <= now) {
        keysToRemove.add(entry.getKey());
      }
    }
    for (int i = 0; i < keysToRemove.size(); i++) {
      map.remove(keysToRemove.get(i));
    }
  }

  public static int countDistinctIds(List<SelectionCandidate> candidates) {
    HashSet<Integer> ids = new HashSet<>();
    for (int i = 0; i < candidates.size(); i++) {
      ids.add(candidates.get(i).groupId);
    }
    return ids.size();
  }

  public static int compareByIdAndKey(SelectionCandidate first, SelectionCandidate second) {
    int idComparison = Integer.compare(first.groupId, second.groupId);
    if (idComparison == 0) {
      // The key breaks ties so the sort order, and therefore the cache key, is deterministic for
      // equal group ids.
      return first.key.compareTo(second.key);
    }
    return idComparison;
  }
}
