/*
 * MapBuffer reads a line-based UTF-8 text map from libGDX internal files. It fills map size, stage
 * settings, a tileset table keyed by id and up to five layer lists of tile positions, and marks
 * obstruction cells in the owning Map's MapObstruct. Header lines such as MAP_INFO switch which
 * section the following lines belong to, and a blank line ends the section. MapDraw later reads
 * layer_info and tileset_info to choose its background images. Loading appends, so Map.LoadMap
 * clears the buffer first.
 */
package com.melbelix.engine.blade2.mapengine;

import com.badlogic.gdx.Gdx;
import com.melbelix.engine.StringParas;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.LinkedList;

public class MapBuffer {

    /**
     * Defaults stay in place for any key the file leaves out; LAYER_INFO rows use height to flip
     * y.
     */
    public class MAP_INFO {
        public float version = 1.0f;
        public String orientation = "orthogonal";
        public int width = 32;
        public int height = 20;
        public int tilewidth = 32;
        public int tileheight = 32;
    }

    public class STAGE_INFO {
        public int stage_energy = 5;
        public int stage_energy_time = 1;
        public int stage_hard = 1;
        public int stage_lose_score = 0;
        public String stage_name = "";
        public int stage_num = 1;
        public int stage_time = 150;
        public int stage_win_score = 100;
    }

    /**
     * A tileset entry has the fields id:tileset:name:width:height. Any other second field makes a
     * tile entry, id:kind:job:type:name:value. Fields not used by the chosen form stay null or 0.
     */
    public class TILESET_INFO_NODE {
        public static final int TILESET_TYPE_TILESET = 0;//瓦片集合
        public static final int TILESET_TYPE_TILE = 1;//瓦片
        public String id;
        public int tileset_type;
        public String job;
        public String type;
        public String name;
        public String value;
        public int tilewidth;
        public int tileheight;

        public TILESET_INFO_NODE(String id, String tileset_type, String job, String type, String name, String value, int tilesetwidth, int tilesetheight) {
            this.id = id;
            if (tileset_type.equals("tileset")) {
                this.tileset_type = TILESET_TYPE_TILESET;
                this.name = name;
                this.tilewidth = tilesetwidth;
                this.tileheight = tilesetheight;
            } else {
                this.tileset_type = TILESET_TYPE_TILE;
                this.job = job;
                this.type = type;
                this.name = name;
                this.value = value;
            }
        }

        /**
         * Needs at least five fields for a tileset entry and six for a tile entry; fewer throws
         * ArrayIndexOutOfBoundsException, which Load catches and reports as a failed load.
         */
        public TILESET_INFO_NODE(String[] string) {
            this.id = string[0];
            if (string[1].equals("tileset")) {
                this.tileset_type = TILESET_TYPE_TILESET;
                this.name = string[2];
                this.tilewidth = StringParas.String2Int(string[3]);
                this.tileheight = StringParas.String2Int(string[4]);
            } else {
                this.tileset_type = TILESET_TYPE_TILE;
                this.job = string[2];
                this.type = string[3];
                this.name = string[4];
                this.value = string[5];
            }
        }
    }

    public class TILESET_INFO {
        public Hashtable<String, TILESET_INFO_NODE> ht = new Hashtable<String, TILESET_INFO_NODE>();

        public void clear() {
            if (ht != null) {
                ht.clear();
            }
        }

        public void destroy() {
            if (ht != null) {
                ht.clear();
            }
        }

        /**
         * Only the first entry for an id is kept; later lines with the same id are dropped.
         */
        public void add(String[] string) {
            if (string != null) {
                if (!ht.containsKey(string[0])) {
                    ht.put(string[0], new TILESET_INFO_NODE(string));
                }
            }
        }
    }

    public class LAYER_INFO_NODE {
        /**
         * Grid column, row already flipped by Load, and the tileset id that MapDraw looks up in
         * tileset_info.
         */
        public int x;
        public int y;
        public String id;

        public LAYER_INFO_NODE(int x, int y, String id) {
            this.x = x;
            this.y = y;
            this.id = id;
        }
    }

    public class LAYER_INFO {
        public LinkedList<LAYER_INFO_NODE> lst = new LinkedList<LAYER_INFO_NODE>();

        public void clear() {
            if (lst != null) {
                lst.clear();
            }
        }

        public void destroy() {
            if (lst != null) {
                lst.clear();
            }
        }

        public void add(int x, int y, String Key) {

            lst.add(new LAYER_INFO_NODE(x, y, Key));
        }
    }

    public MAP_INFO map_info = new MAP_INFO();
    public STAGE_INFO stage_info = new STAGE_INFO();
    public TILESET_INFO tileset_info = new TILESET_INFO();
    public static int LAYER_MAX = 5;
    /**
     * Slots stay null until Load meets the first row for that layer index.
     */
    public LAYER_INFO[] layer_info = new LAYER_INFO[LAYER_MAX];

    private Map pmap;

    public MapBuffer(Map map) {
        pmap = map;
    }

    public void init() {

    }

    public void clear() {
        tileset_info.clear();
        for (int i = 0; i < LAYER_MAX; i++) {
            if (layer_info[i] != null) layer_info[i].clear();
        }
    }

    public void destroy() {
        tileset_info.destroy();

        for (int i = 0; i < LAYER_MAX; i++) {
            if (layer_info[i] != null) layer_info[i].destroy();
        }
    }

    public boolean Load(String pFile) {
        BufferedReader reader = null;
        try {
            InputStreamReader read = new InputStreamReader(Gdx.files.internal(pFile).read(), "UTF-8");
            reader = new BufferedReader(read);
            String line;
            // nlocal is the current section: -1 none, 0 MAP_INFO, 1 STAGE_INFO, 2 TILESET_INFO, 3
            // LAYER_INFO. ncurlayer is the target layer, with 10 meaning the obstruction grid.
            int nlocal = -1;
            int ncurlayer = -1;
            while ((line = reader.readLine()) != null) {
                // Lines after FILE_END are never read.
                if (line.equals("FILE_END")) break;
                if (line.equals("")) {
                    // Resetting both values makes lines after a blank line count for nothing until
                    // the next header.
                    nlocal = -1;
                    ncurlayer = -1;
                } else if (line.equals("MAP_INFO")) {
                    nlocal = 0;
                } else if (line.equals("STAGE_INFO")) {
                    nlocal = 1;
                } else if (line.equals("TILESET_INFO")) {
                    nlocal = 2;
                } else if (line.equals("LAYER_INFO")) {
                    nlocal = 3;
                    // The line after LAYER_INFO names the layer. A blank name leaves ncurlayer as
                    // it was, a non-numeric name other than "obstruct" throws
                    // NumberFormatException, and end of file gives a null line that throws; both
                    // errors end in a false return.
                    line = reader.readLine();
                    if (!line.equals("")) {
                        if (line.equals("obstruct")) {
                            ncurlayer = 10;
                        } else {
                            ncurlayer = Integer.parseInt(line);
                        }
                    }
                } else if (nlocal >= 0) {
                    if (nlocal == 0) {
                        // Only the first two parts of a line split on ':' are used, so a
                        // stage_name of "a:b" loads as "a". A known key with no ':' throws and
                        // fails the load.
                        String[] string = line.split(":");
                        if (string[0].equals("version")) {
                            // Version is a float, so "1" and "1.5" both load.
                            map_info.version = Float.parseFloat(string[1]);
                        } else if (string[0].equals("orientation")) {
                            map_info.orientation = string[1];
                        } else if (string[0].equals("width")) {
                            map_info.width = Integer.parseInt(string[1]);
                        } else if (string[0].equals("height")) {
                            map_info.height = Integer.parseInt(string[1]);
                        } else if (string[0].equals("tilewidth")) {
                            map_info.tilewidth = Integer.parseInt(string[1]);
                        } else if (string[0].equals("tileheight")) {
                            map_info.tileheight = Integer.parseInt(string[1]);
                        }
                    } else if (nlocal == 1) {
                        String[] string = line.split(":");
                        if (string[0].equals("stage_energy")) {
                            stage_info.stage_energy = Integer.parseInt(string[1]);
                        } else if (string[0].equals("stage_energy_time")) {
                            stage_info.stage_energy_time = Integer.parseInt(string[1]);
                        } else if (string[0].equals("stage_hard")) {
                            stage_info.stage_hard = Integer.parseInt(string[1]);
                        } else if (string[0].equals("stage_lose_score")) {
                            stage_info.stage_lose_score = Integer.parseInt(string[1]);
                        } else if (string[0].equals("stage_name")) {
                            stage_info.stage_name = string[1];
                        } else if (string[0].equals("stage_num")) {
                            stage_info.stage_num = Integer.parseInt(string[1]);
                        } else if (string[0].equals("stage_time")) {
                            stage_info.stage_time = Integer.parseInt(string[1]);
                        } else if (string[0].equals("stage_win_score")) {
                            stage_info.stage_win_score = Integer.parseInt(string[1]);
                        }
                    } else if (nlocal == 2) {
                        String[] string = line.split(":");
                        // The whole split array goes to the tileset table, which keys it by its
                        // first field.
                        tileset_info.add(string);
                    } else if (nlocal == 3) {
                        // A layer row is x,y,tileId.
                        String[] string = line.split(",");
                        int x = Integer.parseInt(string[0]);
                        // Row 0 in the file is the top; the y axis is flipped. With height 20,
                        // file y 0 becomes 19, and file y 25 gives -6, which is clamped to 0. The
                        // height is read as it stands at this line, so MAP_INFO must come before
                        // LAYER_INFO or the default of 20 is used.
                        int y = map_info.height - 1 - Integer.parseInt(string[1]);
                        if (y < 0) y = 0;
                        // Indices 0 to 4 go to layer lists and 10 goes to the obstruction grid;
                        // rows for any other index are dropped. x and y are not bounds-checked, so
                        // an obstruction outside the 64x64 grid throws and fails the load.
                        if (ncurlayer >= 0 && ncurlayer < LAYER_MAX) {
                            if (layer_info[ncurlayer] == null) layer_info[ncurlayer] = new LAYER_INFO();
                            layer_info[ncurlayer].add(x, y, string[2]);
                        } else if (ncurlayer == 10) {
                            pmap.mapObstruct.setObstructFlag(x, y);
                        }
                    }
                }
            }

        } catch (Throwable e) {
            // Any error, including a missing file or a bad number, closes the reader and returns
            // false. Values already parsed stay in the fields.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
            return false;
        }
        // The normal path closes the reader here, since the try block has no finally.
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
            }
        }

        return true;
    }


}
