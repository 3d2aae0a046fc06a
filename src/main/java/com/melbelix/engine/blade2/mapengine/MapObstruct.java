package com.melbelix.engine.blade2.mapengine;

/**
 * MapObstruct is a fixed 64x64 grid of obstruction flags indexed [gridX][gridY], filled by
 * MapBuffer.Load and cleared when the map is cleared.
 */
public class MapObstruct {
    public boolean[][] data;
    public MapObstruct(){
        // The size is fixed, so set, delete or query calls with an index outside 0 to 63 throw
        // ArrayIndexOutOfBoundsException.
        data=new boolean[64][64];
        clear();
    }

    public void clear(){

        for(int i=0; i<64; i++){
            for(int j=0; j<64; j++){
                data[i][j] = false;
            }
        }
    }

    public void setObstructFlag(int gridX, int gridY)
    {
        data[gridX][gridY] = true;
    }

    public void delObstructFlag(int gridX, int gridY)
    {
        data[gridX][gridY] = false;
    }

    public boolean isObstruct(int gridX, int gridY)
    {
        return data[gridX][gridY];
    }
}
