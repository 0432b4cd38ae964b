/*
 * Manager interface that only extends ICMMgr and adds no members of its own.
 */
package app.module

import cm.lib.core.`in`.ICMMgr

interface ModuleMgr : ICMMgr
