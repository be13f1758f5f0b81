package com.bramelia.app.objects;

import java.io.Serializable;

/**
 * The "vars" block of a pagination answer; Pagy parcels it with writeValue, so it is Serializable.
 */
public class Vars implements Serializable {
}
