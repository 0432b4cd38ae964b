/*
 * Empty FileProvider subclass with no overrides; it inherits all file-sharing behavior unchanged.
 */
package cm.logic.update;

import androidx.core.content.FileProvider;

public class AppUpdateProvider extends FileProvider {
}
