package models

data class SaveSlotField(val saveSlot: SaveSlot?)
