package app.main.game

// 游戏类型：泡泡、大转盘、刮刮乐
enum class GameType {
    BUBBLE_TYPE,
    WHEEL_TYPE,
    SCRATCH_TYPE
}
