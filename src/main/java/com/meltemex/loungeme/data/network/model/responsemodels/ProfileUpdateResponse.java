/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.meltemex.loungeme.data.network.model.responsemodels;

public class ProfileUpdateResponse {
}
