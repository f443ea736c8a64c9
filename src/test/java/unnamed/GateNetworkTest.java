/*
 * Checks five bitsliced gate networks that rewrite CipherState's long fields in place. Reflection
 * turns a state into an array of words and back, in one fixed order by field name. run builds a
 * network with byte 0 and calls process with null arguments, so every observed result comes from
 * the state. One test pins each network's output digest on a seeded random state. The other checks
 * that each of the 64 bit lanes is computed without reading the others.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.BiFunction;

/**
 * The five gate networks, each run as new X(state, (byte) 0).process(in, out).
 */
public class GateNetworkTest {
    private static final Field[] FIELDS = CipherState.class.getDeclaredFields();

    static {
        // getDeclaredFields has no specified order, so sorting by name fixes which index each
        // field takes in the word arrays.
        Arrays.sort(FIELDS, Comparator.comparing(Field::getName));
    }

    /**
     * Each name labels the network at the same index of NETWORKS, so the two lists must keep the
     * same order.
     */
    private static final String[] NAMES = {"BitslicePermutation", "BitslicedSbox", "Permutation2", "RoundTransform", "StateTransform"};
    private static final List<BiFunction<CipherState, Byte, Permutation>> NETWORKS = List.of(
            BitslicePermutation::new, BitslicedSbox::new, Permutation2::new, RoundTransform::new, StateTransform::new);

    private static long[] words(CipherState state) throws IllegalAccessException {
        long[] words = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) words[i] = FIELDS[i].getLong(state);
        return words;
    }

    private static CipherState state(long[] words) throws IllegalAccessException {
        CipherState state = new CipherState();
        for (int i = 0; i < FIELDS.length; i++) FIELDS[i].setLong(state, words[i]);
        return state;
    }

    private static long[] run(int network, long[] in) throws IllegalAccessException {
        CipherState state = state(in);
        NETWORKS.get(network).apply(state, (byte) 0).process(null, null);
        return words(state);
    }

    private static long[] randomWords(long seed) {
        // One seeded long per field, so every run sees the same input.
        return new Random(seed).longs(FIELDS.length).toArray();
    }

    @Test
    public void eachNetworkRewritesTheStateInPlace() throws Exception {
        // Digests of the fields after one run over the same random state, taken from the networks
        // as given: a changed gate changes its digest.
        int[] digests = {1609344865, 1129280678, -94922748, 375556192, -2113768195};
        long[] in = randomWords(15);
        for (int n = 0; n < NETWORKS.size(); n++) {
            // Arrays.hashCode over all output words, taken in sorted-field order, must match the
            // pinned digest.
            assertEquals(NAMES[n], digests[n], Arrays.hashCode(run(n, in)));
        }
    }

    @Test
    public void eachNetworkComputesEveryBitLaneOnItsOwn() throws Exception {
        long[] in = randomWords(35);
        for (int n = 0; n < NETWORKS.size(); n++) {
            long[] out = run(n, in);
            for (int lane = 0; lane < 64; lane++) {
                // Every lane of this state holds what lane `lane` of the random one holds.
                long[] alone = new long[in.length];
                // -(bit) is 0 or -1 (all ones), so a 1 in lane `lane` becomes 0xFFFFFFFFFFFFFFFF
                // and every lane of the word carries that bit.
                for (int i = 0; i < in.length; i++) alone[i] = -((in[i] >>> lane) & 1);
                long[] laneOut = run(n, alone);
                for (int i = 0; i < in.length; i++) {
                    // Lane 0 of the broadcast run must equal lane `lane` of the full run.
                    assertEquals(NAMES[n] + "." + FIELDS[i].getName() + " lane " + lane, (out[i] >>> lane) & 1, laneOut[i] & 1);
                    // Each output word must be all zeros or all ones; otherwise one lane's result
                    // depends on something other than its own inputs.
                    assertEquals(NAMES[n] + "." + FIELDS[i].getName() + " lanes alike", laneOut[i], -(laneOut[i] & 1));
                }
            }
        }
    }
}
