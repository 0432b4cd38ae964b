/*
 * Implements AppManager with an empty body, adding no members.
 */
package app.manager

class AppManagerImpl : AppManager {
    

}
