package unnamed;

/**
 * One gate network over a CipherState; the byte arrays are not read by the networks here.
 */
interface Permutation {
    void process(byte[] in, byte[] out);
}
