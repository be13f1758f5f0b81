/*
 * Hands BaseRandom the calling thread's ThreadLocalRandom, so each thread draws from its own
 * generator.
 */
package app.random;

import app.randomcore.BaseRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends BaseRandom {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }
}
