package platform.suppressed

import random.RandomSource

/**
 * Makes the RandomSource behind RandomSource.Default, as the platform helper chooses it.
 */
object PlatformRandomFactory {

    fun create(): RandomSource = SuppressedExceptionHelper().defaultPlatformRandom()
}
