/*
 * Holds one shared java.util.Random instance for callers that need random numbers.
 */
package app.exception;

import java.util.Random;

public class RandomProvider {

    public static final Random RANDOM = new Random();

}
