/*
 * Serializable type with no fields, so it carries no data.
 */
package com.meltemex.loungeme.data.network.model;

import java.io.Serializable;

public class CorporationDto implements Serializable {
}
