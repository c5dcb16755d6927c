package timing

/** The about screen's clock, as its view model holds it. */
interface Timer
