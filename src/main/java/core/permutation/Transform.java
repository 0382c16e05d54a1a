package core.permutation;

/**
 * One round of a permutation, from input to output.
 */
interface Transform {

    void applyRound(byte[] input, byte[] output);
}
