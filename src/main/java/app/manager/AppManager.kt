/*
 * Declares AppManager as an ICMMgr with no members of its own.
 */
package app.manager

import cm.lib.core.`in`.ICMMgr

interface AppManager : ICMMgr
