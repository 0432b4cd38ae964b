package com.alvaza.app.core.config

import cm.lib.core.`in`.ICMMgr

interface ISceneConfig : ICMMgr
