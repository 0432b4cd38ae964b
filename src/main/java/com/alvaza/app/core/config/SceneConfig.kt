package com.alvaza.app.core.config

class SceneConfig : ISceneConfig
