START
ID:1
Name:skill601
Slash:601:0:1:skill601:Slash desc:2:0:0:3000:0:0:0:0:0:0:0:0:0:0:1:0:100:0:0:0:100:60
START
ID:2
Name:skill602
Pierce:602:0:1:skill602:Pierce desc:4:0:0:3000:0:0:0:0:0:0:0:0:0:0:1:0:100:0:0:0:100:60
START
ID:3
Name:skill603
Whirl:603:0:1:skill603:Whirl desc:5:0:0:3000:0:0:0:0:0:0:0:0:0:0:1:0:100:0:0:0:100:60
FILE_END
