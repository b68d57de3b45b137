package com.calmedor.andromeda.net.ajax;

/**
 * Marks an object that a server's reply is read into.
 */
public interface AjaxObject {
}
