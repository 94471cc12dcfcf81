package com.melrino.Bison_TvGuide.d;

/**
 * The second player screen: it takes Exo's extras and plays the channel through Exo's own code.
 */
public class Vit extends Exo {
}
