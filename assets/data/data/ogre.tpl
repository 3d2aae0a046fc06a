START
ID:1001
Name:ogre_wolf
Wolf:#:1:0:NpcModels/bullet.2dm:0:1:4:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:0:2:0:0:0:0:0:0:0:0:0:0:0:0:0::0:0::NpcModels/monster0.2dm
FILE_END
