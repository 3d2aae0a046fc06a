# SKL:name:startMs:layer:loopLimit:offX:offY:model:maxMs:looks:action:speed:dirChangeable
SKL:Shadow:0:1:0:0:0:data/res/world2d/2dmodel/skill/shadow.2dm:1000:looks:action:1:false
SKL:LevelUp:0:3:1:0:0:data/res/world2d/2dmodel/skill/levelup.2dm:800:looks:action:1:false
SKL:skill601:0:3:1:0:0:data/res/world2d/2dmodel/skill/fx.2dm:600:looks:action:1:true
SKL:skill602:0:3:1:0:0:data/res/world2d/2dmodel/skill/fx.2dm:600:looks:action:1:true
SKL:skill603:0:3:1:0:0:data/res/world2d/2dmodel/skill/fx.2dm:600:looks:action:1:false
FILE_END
