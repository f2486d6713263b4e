/*
 * Stand-in for TakePhoto's org.devio.takephoto.permission.InvokeListener, which no registry serves
 * here.
 */
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

/**
 * Asked before each call on the TakePhoto proxy whether it may go ahead. WAIT holds the call back
 * until the permission answer arrives (PermissionManager.handlePermissionsResult then makes it).
 */
public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
