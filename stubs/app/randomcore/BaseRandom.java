// Stands for a library internal: Kotlin stdlib's kotlin.random.AbstractPlatformRandom (internal there).
package app.randomcore;

import java.util.Random;

public abstract class BaseRandom {
    public abstract Random getRandom();
}
