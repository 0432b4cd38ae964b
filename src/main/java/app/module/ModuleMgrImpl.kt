/*
 * Implementation of ModuleMgr that declares no members of its own.
 */
package app.module

class ModuleMgrImpl : ModuleMgr
